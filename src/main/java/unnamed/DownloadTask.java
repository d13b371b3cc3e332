/*
 * Mutable holder for one download's URL, path, size, title, progress, retry count and related
 * objects.
 */
package unnamed;

public final class DownloadTask {
    public BaseDecoder listener;
    public int progress;
    public String url;
    public String path;
    public long size;
    public String title;
    public CipherBase error;
    public ChainHandler state;
    public int retryCount;
}
