package media;

import android.net.Uri;

import java.util.Map;

import r1.Extractor;
import r1.ExtractorsFactory;
import r1.ExtractorsFactoryDefaults;

/** {@link ExtractorsFactory} backed by {@link FrameExtractor}. */
public final class FrameExtractorsFactory implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return FrameExtractor.createExtractors();
  }

  /**
   * Passes this factory to ExtractorsFactoryDefaults along with the URI and response headers.
   */
  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, responseHeaders);
  }
}
