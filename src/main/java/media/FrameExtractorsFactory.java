package media;

import android.net.Uri;

import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

/** {@link ExtractorsFactory} backed by {@link WavExtractor}. */
public final class FrameExtractorsFactory implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return WavExtractor.FACTORY.createExtractors();
  }

  /**
   * Hands the URI and response headers to ExtractorsFactory's default, which ignores them.
   */
  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactory.super.createExtractors(uri, responseHeaders);
  }
}
