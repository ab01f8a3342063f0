// Stand-in for the gallery library's thumbnail loader choice; the list shows file names only.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
