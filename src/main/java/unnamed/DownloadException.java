package unnamed;

/**
 * A failed download; errorCode 16388 marks a paused download (see DownloadBean.onResult).
 */
public class DownloadException extends RuntimeException {
    public final int errorCode;

    public DownloadException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
