/*
 * Describes one cell of the pickup picture grid, built on the order picture fields it inherits.
 * Its type is set through the inherited setter and tells a category title apart from a camera cell
 * or a picture cell.
 */
package com.dalvizo.app.ui.dto;

import com.dalvizo.app.business.service.dto.OrderPictureDTO;

/**
 * 接车图片列表的一格：分类标题、相机或图片
 */
public class OrderPictureData extends OrderPictureDTO {

    /**
     * 分类标题的文字资源
     */
    private int labelResId;

    /**
     * 只有划痕分类的标题带这个标记
     */
    private Boolean noScratch;

    private String localFilePath;

    private String fileName;

    /**
     * Cells built with only a type keep labelResId at 0 and noScratch null.
     */
    public OrderPictureData(int type) {
        setType(type);
    }

    public OrderPictureData(int type, int labelResId) {
        this(type);
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public Boolean getNoScratch() {
        return noScratch;
    }

    public void setNoScratch(Boolean noScratch) {
        this.noScratch = noScratch;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * The list's diff matches cells by this text, so it holds every value a cell shows.
     */
    @Override
    public String toString() {
        // Every inherited and local field is appended. Two cells holding equal values therefore
        // give equal text, even when they are different objects.
        return "OrderPictureData{type=" + getType() + ", labelResId=" + labelResId + ", noScratch=" + noScratch
                + ", id=" + getId() + ", domain=" + getDomain() + ", picturePath=" + getPicturePath()
                + ", localFilePath=" + localFilePath + ", fileName=" + fileName + "}";
    }
}
