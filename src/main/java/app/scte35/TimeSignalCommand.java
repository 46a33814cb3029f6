package app.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/** Represents a time signal. */
public final class TimeSignalCommand extends SpliceCommand {

  /** The PTS associated with the command, as read from the stream. */
  public final long ptsTime;

  /** The PTS associated with the command, as returned by the timestamp adjuster. */
  public final long adjustedPts;

  /**
   * @param ptsTime The value for {@link #ptsTime}.
   * @param adjustedPts The value for {@link #adjustedPts}.
   */
  private TimeSignalCommand(long ptsTime, long adjustedPts) {
    this.ptsTime = ptsTime;
    this.adjustedPts = adjustedPts;
  }

  /* package */ static TimeSignalCommand read(
      ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {

    long ptsTime = readPtsTime(sectionData, ptsAdjustment);
    long adjustedPts = timestampAdjuster.adjustTsTimestamp(ptsTime);
    return new TimeSignalCommand(ptsTime, adjustedPts);
  }

  /* package */ static long readPtsTime(ParsableByteArray sectionData, long ptsAdjustment) {
    long firstByte = sectionData.readUnsignedByte();
    long ptsTime;
    if ((firstByte & 0x80) != 0) {
      // The PTS is 33 bits; it wraps around after the adjustment is added.
      ptsTime = ((firstByte & 0x01) << 32) | sectionData.readUnsignedInt();
      ptsTime += ptsAdjustment;
      // Keeps the low 33 bits after the adjustment, so 0x1FFFFFFFF plus 1 becomes 0.
      ptsTime &= 0x1FFFFFFFFL;
    } else {
      ptsTime = C.TIME_UNSET;
    }
    return ptsTime;
  }

  public static final Parcelable.Creator<TimeSignalCommand> CREATOR =
      new Parcelable.Creator<TimeSignalCommand>() {

        @Override
        public TimeSignalCommand createFromParcel(Parcel in) {
          // Arguments are read in the order writeToParcel writes them: ptsTime, then adjustedPts.
          return new TimeSignalCommand(in.readLong(), in.readLong());
        }

        @Override
        public TimeSignalCommand[] newArray(int size) {
          return new TimeSignalCommand[size];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(ptsTime);
    dest.writeLong(adjustedPts);
  }
}
