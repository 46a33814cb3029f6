/*
 * Parses a splice schedule command from a byte stream into an immutable list of events, each of
 * which may hold per-component splice times, and carries the schedule across Parcels. read
 * consumes a count byte and then each event in stream order, so every field must be read in its
 * exact byte position. writeToParcel and the Parcel constructors of the schedule, its events and
 * their components write and read the same fields in the same order. Changing one side without the
 * other corrupts every value after it.
 */
package app.scte35;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A splice schedule. */
public final class SpliceSchedule extends SpliceCommand {

  /** A splice_event within a splice schedule. */
  public static final class SpliceEvent {

    public final long spliceEventId;
    public final boolean cancelled;
    public final boolean outOfNetwork;
    public final boolean programSplice;
    /**
     * Holds ComponentSplice objects, which are cast back when written; it stays empty for program
     * splices and cancelled events.
     */
    public final List components;
    public final long utcSpliceTime;
    public final boolean autoReturn;
    public final long breakDuration;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    private SpliceEvent(
        long spliceEventId,
        boolean cancelled,
        boolean outOfNetwork,
        boolean programSplice,
        List components,
        long utcSpliceTime,
        boolean autoReturn,
        long breakDuration,
        int uniqueProgramId,
        int availNum,
        int availsExpected) {
      this.spliceEventId = spliceEventId;
      this.cancelled = cancelled;
      this.outOfNetwork = outOfNetwork;
      this.programSplice = programSplice;
      this.components = Collections.unmodifiableList(components);
      this.utcSpliceTime = utcSpliceTime;
      this.autoReturn = autoReturn;
      this.breakDuration = breakDuration;
      this.uniqueProgramId = uniqueProgramId;
      this.availNum = availNum;
      this.availsExpected = availsExpected;
    }

    private static SpliceEvent fromParcel(Parcel in) {
      return new SpliceEvent(in);
    }

    /**
     * Reads one event at the cursor: a 4-byte id, then a byte whose top bit cancels the event. A
     * cancelled event reads nothing further and keeps its defaults.
     */
    private static SpliceEvent read(ParsableByteArray data) {
      boolean outOfNetwork = false;
      boolean programSplice = false;
      boolean autoReturn = false;

      long spliceEventId = data.readUnsignedInt();
      boolean spliceEventCancelIndicator = (data.readUnsignedByte() & 0x80) != 0;
      List components = new ArrayList<>();
      // Long.MIN_VALUE + 1 marks an unset time.
      long utcSpliceTime = C.TIME_UNSET;
      long breakDuration = C.TIME_UNSET;
      int uniqueProgramId = 0;
      int availNum = 0;
      int availsExpected = 0;

      if (!spliceEventCancelIndicator) {
        // Bit 0x80 marks out-of-network, 0x40 a program-wide splice and 0x20 a following break
        // duration; the lower bits are ignored.
        int headerByte = data.readUnsignedByte();
        outOfNetwork = (headerByte & 0x80) != 0;
        programSplice = (headerByte & 0x40) != 0;
        boolean durationFlag = (headerByte & 0x20) != 0;
        // A program splice carries one 4-byte time, stored as read. Otherwise a count byte is
        // followed by 5 bytes per component: a tag byte and a 4-byte time.
        if (programSplice) {
          utcSpliceTime = data.readUnsignedInt();
        }
        if (!programSplice) {
          int componentCount = data.readUnsignedByte();
          components = new ArrayList<>(componentCount);
          for (int i = 0; i < componentCount; i++) {
            int componentTag = data.readUnsignedByte();
            long componentSpliceTime = data.readUnsignedInt();
            components.add(new ComponentSplice(componentTag, componentSpliceTime));
          }
        }
        if (durationFlag) {
          // The top bit of the duration byte sets auto-return, and its low bit is bit 32 of a
          // 33-bit 90 kHz tick count.
          long duration = data.readUnsignedByte();
          autoReturn = (duration & 0x80) != 0;
          breakDuration = ((duration & 0x1) << 32) | data.readUnsignedInt();
          // Converts ticks to microseconds: 90000 × 1000 / 90 = 1000000, one second. A 33-bit
          // count times 1000 still fits in a long.
          breakDuration = breakDuration * 1000 / 90;
        }
        // These three trailing fields are read for every uncancelled event, whatever its flags.
        uniqueProgramId = data.readUnsignedShort();
        availNum = data.readUnsignedByte();
        availsExpected = data.readUnsignedByte();
      }
      return new SpliceEvent(
          spliceEventId,
          spliceEventCancelIndicator,
          outOfNetwork,
          programSplice,
          components,
          utcSpliceTime,
          autoReturn,
          breakDuration,
          uniqueProgramId,
          availNum,
          availsExpected);
    }

    /**
     * Booleans go out as bytes 1 or 0, and components as a count followed by each entry. The
     * Parcel constructor reads them back in this exact order.
     */
    private void writeTo(Parcel dest) {
      dest.writeLong(spliceEventId);
      dest.writeByte((byte) (cancelled ? 1 : 0));
      dest.writeByte((byte) (outOfNetwork ? 1 : 0));
      dest.writeByte((byte) (programSplice ? 1 : 0));
      int componentsSize = components.size();
      dest.writeInt(componentsSize);
      for (int i = 0; i < componentsSize; i++) {
        ((ComponentSplice) components.get(i)).writeTo(dest);
      }
      dest.writeLong(utcSpliceTime);
      dest.writeByte((byte) (autoReturn ? 1 : 0));
      dest.writeLong(breakDuration);
      dest.writeInt(uniqueProgramId);
      dest.writeInt(availNum);
      dest.writeInt(availsExpected);
    }

    private SpliceEvent(Parcel in) {
      spliceEventId = in.readLong();
      // Only a byte equal to 1 reads as true, matching the 1 or 0 written by writeTo.
      cancelled = in.readByte() == 1;
      outOfNetwork = in.readByte() == 1;
      programSplice = in.readByte() == 1;
      int componentsSize = in.readInt();
      List components = new ArrayList<>(componentsSize);
      for (int i = 0; i < componentsSize; i++) {
        components.add(ComponentSplice.fromParcel(in));
      }
      this.components = Collections.unmodifiableList(components);
      utcSpliceTime = in.readLong();
      autoReturn = in.readByte() == 1;
      breakDuration = in.readLong();
      uniqueProgramId = in.readInt();
      availNum = in.readInt();
      availsExpected = in.readInt();
    }
  }

  /** A component splice within a splice schedule. */
  public static final class ComponentSplice {

    public final int componentTag;
    public final long utcSpliceTime;

    /**
     * Reads the int tag and then the long time, the order in which writeTo writes them.
     */
    private static ComponentSplice fromParcel(Parcel in) {
      return new ComponentSplice(in.readInt(), in.readLong());
    }

    private void writeTo(Parcel dest) {
      dest.writeInt(componentTag);
      dest.writeLong(utcSpliceTime);
    }

    private ComponentSplice(int componentTag, long utcSpliceTime) {
      this.componentTag = componentTag;
      this.utcSpliceTime = utcSpliceTime;
    }
  }

  public final List events;

  /**
   * Reads a single count byte, so a schedule holds 0 to 255 events, each parsed from where the
   * previous one ended.
   */
  static SpliceSchedule read(ParsableByteArray data) {
    int spliceCount = data.readUnsignedByte();
    List events = new ArrayList<>(spliceCount);
    for (int i = 0; i < spliceCount; i++) {
      events.add(SpliceEvent.read(data));
    }
    return new SpliceSchedule(events);
  }

  public static final Parcelable.Creator<SpliceSchedule> CREATOR =
      new Parcelable.Creator<SpliceSchedule>() {

        @Override
        public SpliceSchedule createFromParcel(Parcel in) {
          return new SpliceSchedule(in);
        }

        @Override
        public SpliceSchedule[] newArray(int size) {
          return new SpliceSchedule[size];
        }
      };

  /**
   * Writes the event count first so that the Parcel constructor knows how many events follow.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int eventsSize = events.size();
    dest.writeInt(eventsSize);
    for (int i = 0; i < eventsSize; i++) {
      ((SpliceEvent) events.get(i)).writeTo(dest);
    }
  }

  private SpliceSchedule(List events) {
    this.events = Collections.unmodifiableList(events);
  }

  private SpliceSchedule(Parcel in) {
    int eventsSize = in.readInt();
    List events = new ArrayList<>(eventsSize);
    for (int i = 0; i < eventsSize; i++) {
      events.add(SpliceEvent.fromParcel(in));
    }
    this.events = Collections.unmodifiableList(events);
  }
}
