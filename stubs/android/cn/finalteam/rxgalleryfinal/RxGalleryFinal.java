// Stand-in for the gallery library: its own screen (GalleryActivity) lists the images on external storage for a multi-choice pick.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RxGalleryFinal {

    private final Context context;
    private int maxSize = 1;
    private RxBusResultDisposable<ImageMultipleResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Only images are ever listed. */
    public RxGalleryFinal image() {
        return this;
    }

    /** Several images may always be picked, up to maxSize. */
    public RxGalleryFinal multiple() {
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** The list shows file names, so no loader is used. */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    /** Opens the gallery screen; OK there hands the picked images to the subscriber, Cancel nothing. */
    public void openGallery() {
        GalleryActivity.pending = this;
        context.startActivity(new Intent(context, GalleryActivity.class));
    }

    /** Lists jpg/jpeg/png files, newest first, in a multi-choice dialog over the gallery screen. */
    void showChoices(Activity activity) {
        List<File> images = new ArrayList<>();
        // This stub finds images by walking the external storage folders for jpg, jpeg and png
        // files, whereas the real library queries Android's MediaStore.
        collectImages(Environment.getExternalStorageDirectory(), images);
        images.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        String[] names = new String[images.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = images.get(i).getName();
        }
        boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(activity)
                .setTitle("选择图片（最多" + maxSize + "张）")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                    checked[which] = isChecked;
                    if (isChecked && count(checked) > maxSize) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    List<MediaBean> picked = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            picked.add(new MediaBean(images.get(i).getAbsolutePath()));
                        }
                    }
                    if (subscriber != null && !subscriber.isDisposed()) {
                        subscriber.onNext(new ImageMultipleResultEvent(picked));
                        subscriber.onComplete();
                    }
                })
                .setOnDismissListener(dialog -> activity.finish())
                .show();
    }

    private static int count(boolean[] checked) {
        int n = 0;
        for (boolean c : checked) {
            if (c) {
                n++;
            }
        }
        return n;
    }

    private static void collectImages(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collectImages(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(file);
            }
        }
    }
}
