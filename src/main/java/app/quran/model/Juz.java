package app.quran.model;

/**
 * One rub' al-hizb (quarter, 1..240; a Tahzeeb row) and the id of the aya it starts at.
 */
public class Juz {
    private int number;
    private int firstAyaId;

    public Juz(int number, int firstAyaId) {
        this.number = number;
        this.firstAyaId = firstAyaId;
    }

    public int getNumber() {
        return number;
    }

    public int getFirstAyaId() {
        return firstAyaId;
    }
}
