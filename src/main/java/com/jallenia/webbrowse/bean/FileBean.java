/*
 * Plain getters and setters hold the scan results. equals and hashCode share one key: the package
 * name when it is set, and the file path otherwise. Sets and list lookups therefore treat an APK
 * and its installed app as one entry.
 */
package com.jallenia.webbrowse.bean;

import java.util.Objects;

/**
 * A file found by the cleaner's scans: an APK on storage or an installed app. Two beans are equal
 * when they name the same package, so an APK matches the installed app it would install.
 */
public class FileBean {
    private String filePath;
    private String fileName;
    private long fileSize;
    private long fileCreationDate;
    private FileType fileType;
    private String apkName;
    private String apkPackageName;
    private String version;
    private String appIcoPath;
    /** "1" not installed, "2" duplicate, anything else installed (see ApkInfoAdapter). */
    private String state;
    /**
     * A selection flag that has no effect on equals or hashCode.
     */
    private boolean select;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public long getFileCreationDate() { return fileCreationDate; }
    public void setFileCreationDate(long fileCreationDate) { this.fileCreationDate = fileCreationDate; }
    public FileType getFileType() { return fileType; }
    public void setFileType(FileType fileType) { this.fileType = fileType; }
    public String getApkName() { return apkName; }
    public void setApkName(String apkName) { this.apkName = apkName; }
    public String getApkPackageName() { return apkPackageName; }
    public void setApkPackageName(String apkPackageName) { this.apkPackageName = apkPackageName; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getAppIcoPath() { return appIcoPath; }
    public void setAppIcoPath(String appIcoPath) { this.appIcoPath = appIcoPath; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileBean)) return false;
        FileBean other = (FileBean) o;
        // With a package name, only the package is compared. Without one, the other bean must also
        // lack a package name and have an equal path. Two beans with neither path nor package are
        // equal.
        return apkPackageName != null ? apkPackageName.equals(other.apkPackageName)
                : other.apkPackageName == null && Objects.equals(filePath, other.filePath);
    }

    @Override
    public int hashCode() {
        // Uses the same key as equals, so equal beans hash alike. Changing apkPackageName or
        // filePath while a bean sits in a HashSet or HashMap leaves it under its old hash.
        return apkPackageName != null ? apkPackageName.hashCode() : Objects.hashCode(filePath);
    }
}
