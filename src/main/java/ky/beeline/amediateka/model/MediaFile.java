/*
 * Value holder for one media entry, with its stream URL, size, quality, language and a boolean
 * flag, filled once through the constructor and read through getters.
 */
package ky.beeline.amediateka.model;

public class MediaFile {
    String codec;
    String quality;
    Integer bitrate;
    String url;
    int id;
    String name;
    Float ratio;
    String language;
    Integer width;
    String height;
    Integer duration;
    boolean drm;

    /**
     * Parameter order differs from field order, and duration and bitrate, url and codec, and
     * quality and language sit side by side with the same type, so a swapped pair compiles
     * silently. The primitive arguments are boxed into the wrapper fields, so as set here they are
     * non-null and the int and float getters unbox them without a NullPointerException.
     */
    public MediaFile(int id, String name, float ratio, int duration, int bitrate, String height, String url, String codec, int width,
                     String quality, String language, boolean drm) {
        this.codec = codec;
        this.quality = quality;
        this.bitrate = bitrate;
        this.url = url;
        this.id = id;
        this.name = name;
        this.ratio = ratio;
        this.language = language;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.drm = drm;
    }

    public String getQuality() {
        return quality;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRatio() {
        return ratio;
    }

    public String getLanguage() {
        return language;
    }

    public int getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isDrm() {
        return drm;
    }

    /**
     * The channel flag, stored in drm: true opens the item as a channel.
     */
    public boolean isChannel() {
        return drm;
    }
}
