package app.saver.media;

import java.io.File;

/**
 * One status file: type 0 is a video, type 1 an image or gif.
 */
public class StatusMedia {

    public File file;
    public int type;
}
