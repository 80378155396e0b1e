// Stand-in for the Tencent IM SDK's TIMImageElem (see TIMManager): the image's path or address.
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
