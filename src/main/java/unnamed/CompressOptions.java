/*
 * Mutable settings for a compression job: the input bytes, quality (default 200), output file
 * (default null) and sample size (default 1).
 */
package unnamed;

import java.io.File;
import java.util.Date;

public final class CompressOptions {
    public byte[] data;
    public boolean ready;
    public boolean started;
    public int quality = 200;
    public File outputFile = null;
    public int sampleSize;

    public CompressOptions() {
        new Date();
        this.sampleSize = 1;
        System.currentTimeMillis();
    }

    public final void setQuality(int i) {
        this.quality = i;
    }

    public final void setData(byte[] bArr) {
        // The caller's array itself is kept, so later changes to it are seen here.
        this.data = bArr;
    }

    public final void setOutputFile(File file) {
        this.outputFile = file;
    }

    /**
     * Marks the job as started and clears ready in one call.
     */
    public final void markStarted() {
        System.currentTimeMillis();
        this.started = true;
        this.ready = false;
    }
}
