package com.nordatra.golf;

/**
 * What a hole result shares to a social app: the text, the image and the image's file name.
 */
public class SendSNSObj {
    private String shareText;
    private String shareImg;
    private String imageName;

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
