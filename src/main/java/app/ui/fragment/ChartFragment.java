/*
 * Draws a bar chart of statistics held by ChartFrgVM, with a spinner of days for choosing the
 * period. onViewCreated creates the view model and observes its events. onResume then configures
 * the chart and asks the model to load days. A NELDFillSpinnerData event fills the spinner and
 * selects its last entry; a spinner selection makes the model build the chart for that position; a
 * NELDDisplayChart event renders the bars from the model's percents, colors and labels. The
 * binding is valid from onCreateView to onDestroyView, and initChart needs both the binding and
 * the model set first.
 */
package app.ui.fragment;

import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.DrawerActivity;
import app.chart.ChartMarkerView;
import app.chart.ChartValueFormatter;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.ui.binding.StatisticsBinding;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ChartFrgVM;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import modules.general.ui.utils.GUI.CustomSpinner;

import base.BaseFragment;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

public class ChartFragment  extends BaseFragment
        implements CustomSpinner.OnItemSelectListener, OnChartValueSelectedListener
{
    /**
     * Quran typeface from AppSettings, set in initChart and used for axis and value text. It must
     * be set before setupBarChart runs.
     */
    Typeface typeface;
    /**
     * One RectF reused for every selection; getBarBounds writes the tapped bar's rectangle into
     * it.
     */
    protected RectF bounds = new RectF();
    ChartFrgVM chartViewModel;
    StatisticsBinding chartBinding ;

    @Override
    public void onValueSelected(Entry entry, Highlight highlight)
    {
        // A null entry is ignored. The entry is cast to BarEntry, the only entry type renderChart
        // adds.
        if (entry == null)
        {
            return;
        }
        RectF bounds = this.bounds;
        this.chartBinding.barChart.getBarBounds(
                (BarEntry) entry, bounds);
        // getPosition hands out a pooled MPPointF, so it is returned to the pool right away.
        MPPointF.recycleInstance(this.chartBinding.barChart.getPosition(entry, YAxis.AxisDependency.LEFT));
    }

    @Override
    public void onNothingSelected()
    {
    }

    /**
     * Needs chartBinding from onCreateView and chartViewModel from onViewCreated to be set before this runs.
     */
    private void initChart(){
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.chart_title));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
        FontHelper.applyKufiFont(QuranUtils.unwrapActivity(getHostActivity()),
                new TextView[]{this.chartBinding.footerText, this.chartBinding.labelOne, this.chartBinding.labelTwo, this.chartBinding.labelThree, this.chartBinding.labelFour} );
        this.typeface = AppSettings.getQuranTypeface(getHostActivity());
        this.setupBarChart();
        // Clears the spinner's remembered position before the days are loaded again.
        this.chartBinding.summaryInclude.spinner.setPrevSelectedPosition( -1 );
        // The model's later events arrive through the observer registered in onViewCreated.
        this.chartViewModel.loadDays();
    }

    @Override
    public void onItemSelected(String key, ArrayList items, int position){
        // The spinner's selected position is passed on unchanged as the period.
        chartViewModel.buildChart(position);
    }

    private void setupBarChart () {
        Description description = new Description();
        description.setTextColor(ColorTemplate.VORDIPLOM_COLORS[2]);
        description.setText("Set Bar Chart Description");
        this.chartBinding.barChart.setDescription(description);
        this.chartBinding.barChart.setOnChartValueSelectedListener(this);
        this.chartBinding.barChart.setDrawBarShadow(false);
        this.chartBinding.barChart.setDrawValueAboveBar(true);
        this.chartBinding.barChart.getDescription().setEnabled(false);
        this.chartBinding.barChart.setPinchZoom(false);
        this.chartBinding.barChart.setDrawGridBackground(false);
        this.chartBinding.barChart.setFitBars(true);
        // Value labels are drawn only while fewer than 60 bars are visible, and at most 7 x units
        // show at once. renderChart sets both again after setData, once the chart has an x range.
        this.chartBinding.barChart.setMaxVisibleValueCount(60);
        this.chartBinding.barChart.setVisibleXRangeMaximum(7);

        // change the position of the y-labels
        ChartValueFormatter iValueFormatter = new ChartValueFormatter();
        YAxis leftAxis = this.chartBinding.barChart.getAxisLeft();
        leftAxis.setTypeface(this.typeface);
        // The axis aims for about 8 labels without forcing exactly 8. The top is padded by 15
        // percent of the range, and the axis starts at 0 so bars grow from zero.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(iValueFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0);

        // The right axis mirrors the left axis values but draws no grid lines, so only the left
        // axis draws them.
        YAxis rightAxis = this.chartBinding.barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(this.typeface);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(iValueFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0);

        // Legend settings apply only while the legend is enabled; renderChart disables it and uses
        // the row views as the legend instead.
        Legend legend = this.chartBinding.barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
    }

    public void renderChart() {
        List<BarEntry> backendData = new ArrayList<>();

        // One entry per percent, with x equal to its index: percents 12.5 and 40.0 become bars at
        // x 0 and x 1. Each element must be a Float, or the cast throws.
        for (int i = 0; i < (chartViewModel.getPercents()).size(); i++) {
            backendData.add(new BarEntry(i, ((Float) chartViewModel.getPercents().get(i)).floatValue()));
        }

        BarDataSet set1 = new BarDataSet(backendData, "");
        set1.setDrawIcons(false);
        // Colors are matched to bars by index, and the same list later decides which legend rows
        // show.
        set1.setColors(this.chartViewModel.getColors());

        BarData data = new BarData(set1);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue (float value) {
                // Locale.ENGLISH fixes the decimal point and comma grouping on any device. The
                // pattern keeps one decimal, so 1234.56 prints as 1,234.6.
                DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
                format.applyPattern( "###,###,###,##0.0" );
                return format.format(value);
            }
        });
        data.setValueTextSize(10f);
        data.setValueTypeface( this.typeface );
        // With bars one x unit apart, a width of 0.9 leaves a 0.1 gap between neighbours.
        data.setBarWidth(0.9f);

        this.chartBinding.barChart.setData(data);
        this.chartBinding.barChart.getLegend().setEnabled(false);

        // Maps an x value to its label by truncating it to an index, so 2.0 gives the third label
        // and an index past the end gives an empty string. The same formatter labels the marker.
        ChartValueFormatter formatter = new ChartValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                System.out.println(value);
                int index = (int)value;
                return  chartViewModel.getLabels().size() > index ? (String) chartViewModel.getLabels().get(index) : "";
            }
        };

        XAxis xAxis = chartBinding.barChart.getXAxis();
        xAxis.setValueFormatter(formatter);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x values, so each bar gets one label, and the label
        // count matches the number of labels.
        xAxis.setGranularity(1.0f);
        xAxis.setLabelCount(chartViewModel.getLabels().size());

        MarkerView marker = new ChartMarkerView(getHostActivity(), formatter);
        marker.setChartView(chartBinding.barChart);
        this.chartBinding.barChart.setMarker(marker);

        // notifyDataSetChanged recomputes ranges for the new data before invalidate redraws.
        this.chartBinding.barChart.notifyDataSetChanged();
        this.chartBinding.barChart.invalidate();
        this.chartBinding.barChart.setMaxVisibleValueCount(60);
        this.chartBinding.barChart.setVisibleXRangeMaximum(7);

        // hide chart legend tags
        this.chartBinding.rowFive.setVisibility(View.GONE);
        this.chartBinding.rowFour.setVisibility(View.GONE);
        this.chartBinding.rowTwo.setVisibility(View.GONE);
        this.chartBinding.rowThree.setVisibility(View.GONE);
        // show only relevant chart legend tags regarding to chart values
        for(int i = 0 ; i < this.chartViewModel.getColors().size(); i ++ ){
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == getResources().getColor(R.color.chart_time)){
                this.chartBinding.rowFive.setVisibility(View.VISIBLE);
            }
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == getResources().getColor(R.color.chart_page)){
                this.chartBinding.rowFour.setVisibility(View.VISIBLE);
            }
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == getResources().getColor(R.color.chart_arbaa)){
                this.chartBinding.rowTwo.setVisibility(View.VISIBLE);
            }
            if(((Integer) this.chartViewModel.getColors().get(i)).intValue() == getResources().getColor(R.color.chart_ayat)){
                this.chartBinding.rowThree.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes this fragment as the selection listener and selects the last day. With an empty days
     * list, the index passed is -1.
     */
    public void fillSpinner() {
        this.chartBinding.summaryInclude.spinner.setup(
        this.chartBinding.summaryInclude.spinner,
        this.chartViewModel.getDays(), ChartFragment.this, R.layout.spnr_item, R.layout.spnr_dropdown_item, 0, false);
        this.chartBinding.summaryInclude.spinner.setSelectedObject(this.chartViewModel.getDays().size() - 1);
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.chartBinding = StatisticsBinding.inflate(inflater, container, false);
        return this.chartBinding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The binding is released here and rebuilt in onCreateView.
        this.chartBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initChart runs on every resume, so the chart setup and the day reload repeat each time
        // the fragment returns.
        this.initChart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, not the activity; init() runs on every onViewCreated call.
        this.chartViewModel = new ViewModelProvider(this).get(ChartFrgVM.class);
        this.chartViewModel.init();
        // Observing with the view lifecycle owner stops delivery after onDestroyView, when
        // chartBinding is null. Null events and unknown event types are ignored.
        chartViewModel.events.observe(this.getViewLifecycleOwner(), new Observer<NotifyEvent>() {
            @Override
            public void onChanged(NotifyEvent notifyEvent){
                if(notifyEvent != null) {
                    if (notifyEvent.getEventType().equals("NELDFillSpinnerData")) {
                        fillSpinner();
                    } else if (notifyEvent.getEventType().equals("NELDDisplayChart")) {
                        renderChart();
                    }
                }
            }
        });
    }

}
