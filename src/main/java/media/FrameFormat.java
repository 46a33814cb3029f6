package media;

/** The format values of a WAV file that {@link FrameSeekMap} seeks by. */
final class FrameFormat {

  /** The frame rate in hertz. */
  public final int frameRateHz;
  /** The number of bytes in each frame. */
  public final int blockSize;

  public FrameFormat(int frameRateHz, int blockSize) {
    this.frameRateHz = frameRateHz;
    this.blockSize = blockSize;
  }
}
