/*
 * Outcome of an image operation: either a success carrying a path, or an error.
 */
package com.dradatro.cargocome.owner.droid.model;

public class ImageObject {
    private int code;
    private String message;
    private String path;

    /**
     * Private, so instances come only from success (code 0, message ok) or error (code -1, null
     * path).
     */
    private ImageObject(int code, String message, String path){
        this.code = code;
        this.message = message;
        this.path = path;
    }

    public static ImageObject success(String path){
        return new ImageObject(0,"ok",path);
    }

    public static ImageObject error(){
        return new ImageObject(-1,"error",null);
    }

    /**
     * Any code except -1 counts as success.
     */
    public boolean isSuccessful(){
        return !(code == -1);
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }
}
