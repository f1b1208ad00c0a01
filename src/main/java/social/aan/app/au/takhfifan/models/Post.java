/*
 * Read-only record of a post: title, description and summary, file, image and thumbnail, writer,
 * several dates, integer category, special, type and view counts, a source, a reference and a
 * bookmark flag. It implements Serializable, so a whole instance can travel through Java
 * serialization. setBookmarked is its only setter, which makes the bookmark flag the one value
 * changed after parsing.
 */
package social.aan.app.au.takhfifan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Post implements Serializable {
    private String id;
    private String title;
    private String description;
    /**
     * The JSON key description_summary is stored separately from the full description; neither is
     * derived from the other.
     */
    @SerializedName("description_summary")
    private String descriptionSummary;
    private String file;
    private String image;
    private String thumbnail;
    private String writer;
    @SerializedName("release_date")
    private String releaseDate;
    /**
     * category, special and type are plain ints with no enum mapping; a missing key reads as 0.
     */
    private int category;
    private int special;
    private int type;
    /**
     * Two independent counters exist: views from the key views and newsViewCount from
     * news_view_count. Neither is computed from the other.
     */
    private int views;
    private String source;
    /**
     * Dates are kept as the raw strings from JSON (release_date, published_at, created_at) with no
     * parsing.
     */
    @SerializedName("published_at")
    private String publishedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("news_view_count")
    private int newsViewCount;
    private String reference;
    /**
     * A primitive boolean, so a missing is_bookmarked key reads as false.
     */
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getCategory() {
        return category;
    }

    public int getSpecial() {
        return special;
    }

    public int getType() {
        return type;
    }

    public int getViews() {
        return views;
    }

    public String getSource() {
        return source;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getNewsViewCount() {
        return newsViewCount;
    }

    public String getReference() {
        return reference;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public String getDescriptionSummary() {
        return descriptionSummary;
    }

    public String getWriter() {
        return writer;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
