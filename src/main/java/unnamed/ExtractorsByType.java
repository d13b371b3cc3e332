/*
 * Media extractor factory that picks one container format by an integer code and returns new
 * extractors from the matching library factory on each call.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

public final class ExtractorsByType implements ExtractorsFactory {
    public final int type;

    public ExtractorsByType(int type) {
        this.type = type;
    }

    @Override
    public final Extractor[] createExtractors() {
        Extractor[] extractor = null;
        // Codes 0, 1 and 2 select MP3, MP4 and AC-4. Any other value, negatives included, falls to
        // WAV, so this method never returns null.
        switch (type) {
            case 0:
                extractor = Mp3Extractor.FACTORY.createExtractors();
                break;

            case 1:
                extractor = Mp4Extractor.FACTORY.createExtractors();
                break;

            case 2:
                extractor = Ac4Extractor.FACTORY.createExtractors();
                break;

            default:
                extractor = WavExtractor.FACTORY.createExtractors();
                break;
        }
        return extractor;
    }
}
