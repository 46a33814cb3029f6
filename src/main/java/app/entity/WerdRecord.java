/*
 * Room entity for one row of the Werd table. Several accessor pairs alias the same field under
 * other names, so the method, the day's amount, the first and last aya and the daily target each
 * have more than one getter. A write through any name changes the one stored value, and callers
 * that use different names see each other's writes.
 */
package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day's werd (RunTimeDb table Werd): the khatma method, the amount read that day
 * (werdValue), the daily target (selectedWerd) and the first and last aya ids of the day.
 */
@Entity(tableName = "Werd")
public class WerdRecord {
    /**
     * Null until Room inserts the row and assigns an id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String methodType;
    private long werdValue;
    /**
     * Stored as a plain long; nothing here sets or converts its unit.
     */
    private long date;
    @ColumnInfo(name = "first_aya_in_day")
    private int firstAyaInDay;
    @ColumnInfo(name = "last_aya_in_day")
    private int lastAyaInDay;
    private long selectedWerd;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    /**
     * Same value as getMethodType under another name.
     */
    public String getMethod() {
        return methodType;
    }

    public void setMethod(String method) {
        this.methodType = method;
    }

    public long getWerdValue() {
        return werdValue;
    }

    public void setWerdValue(long werdValue) {
        this.werdValue = werdValue;
    }

    public long getAmountRead() {
        return werdValue;
    }

    public void setAmountRead(long amountRead) {
        this.werdValue = amountRead;
    }

    /**
     * Completed is the same number as the amount read that day, not a separate flag or percent.
     */
    public long getCompleted() {
        return werdValue;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getFirstAyaInDay() {
        return firstAyaInDay;
    }

    public void setFirstAyaInDay(int firstAyaInDay) {
        this.firstAyaInDay = firstAyaInDay;
    }

    /**
     * The start and end aya accessors read and write the same two columns as the first and last
     * aya ones.
     */
    public int getStartAya() {
        return firstAyaInDay;
    }

    public void setStartAya(int startAya) {
        this.firstAyaInDay = startAya;
    }

    public int getLastAyaInDay() {
        return lastAyaInDay;
    }

    public void setLastAyaInDay(int lastAyaInDay) {
        this.lastAyaInDay = lastAyaInDay;
    }

    public int getEndAya() {
        return lastAyaInDay;
    }

    public void setEndAya(int endAya) {
        this.lastAyaInDay = endAya;
    }

    public long getSelectedWerd() {
        return selectedWerd;
    }

    public void setSelectedWerd(long selectedWerd) {
        this.selectedWerd = selectedWerd;
    }

    public long getTarget() {
        return selectedWerd;
    }

    public void setTarget(long target) {
        this.selectedWerd = target;
    }

    /**
     * Total is the daily target, not a running sum of the amounts read.
     */
    public long getTotal() {
        return selectedWerd;
    }
}
