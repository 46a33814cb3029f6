/*
 * Maps playback times to byte offsets for data made of fixed-size blocks that start at dataStart.
 * The constructor counts whole blocks and derives the duration. getSeekPoints turns a time into a
 * clamped block index and returns that block's position, plus the next block when the target falls
 * between the two.
 */
package media;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/** Implements seek behavior for CBR files. */
final class FrameSeekMap implements SeekMap {
  private final FrameFormat header;

  /** The number of frames per chunk of data for the corresponding timestamp. */
  private final int framesPerChunk;

  private final long dataStart;
  private final long durationUs;
  private final long totalFrames;

  public FrameSeekMap(
      FrameFormat header,
      int framesPerChunk,
      long dataStartPosition,
      long dataEndPosition) {
    this.header = header;
    this.framesPerChunk = framesPerChunk;
    this.dataStart = dataStartPosition;

    // Counts whole blocks only: 10,000 bytes with blockSize 512 gives 19, and the trailing 272
    // bytes are left out.
    totalFrames = (dataEndPosition - dataStartPosition) / header.blockSize;
    durationUs = frameToTimeUs(totalFrames);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // The block index is rounded down. For example, timeUs 2,600,000 with frameRateHz 8000 and
    // framesPerChunk 4000 gives 20,800,000,000 / 4,000,000,000 = 5.
    long timestampFrame = (timeUs * header.frameRateHz) / (framesPerChunk * C.MICROS_PER_SECOND);
    timestampFrame = Util.constrainValue(timestampFrame, 0, totalFrames - 1);
    long seekPosition = dataStart + timestampFrame * header.blockSize;
    long seekTimeUs = frameToTimeUs(timestampFrame);
    SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
    // Block 5 starts at 2,500,000 us, before the requested 2,600,000, so block 6 at 3,000,000 us
    // is offered too; the last block has no successor.
    if (seekTimeUs < timeUs && timestampFrame != totalFrames - 1) {
      long secondFrameTimestampFrame = timestampFrame + 1;
      long secondFrameSeekPosition =
          dataStart + secondFrameTimestampFrame * header.blockSize;
      long secondFrameSeekTimeUs = frameToTimeUs(secondFrameTimestampFrame);
      SeekPoint secondSeekPoint =
          new SeekPoint(secondFrameSeekTimeUs, secondFrameSeekPosition);
      return new SeekPoints(seekPoint, secondSeekPoint);
    } else {
      return new SeekPoints(seekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /**
   * Converts a frame index to a time.
   *
   * @param numSamples The frame index.
   * @return The time in microseconds.
   */
  private long frameToTimeUs(long numSamples) {
    // Computes index × framesPerChunk × 1,000,000 / frameRateHz while avoiding overflow.
    return Util.scaleLargeTimestamp(numSamples * framesPerChunk, C.MICROS_PER_SECOND, header.frameRateHz);
  }
}
