package chart;

/**
 * One day of the progress chart: its start (epoch ms) and the period label that the chart's
 * spinner shows for it.
 */
public class ChartDay {
    private Long date;
    private String label;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
