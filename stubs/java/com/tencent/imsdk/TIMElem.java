// Stand-in for the Tencent IM SDK's TIMElem (see TIMManager): one part of a message.
package com.tencent.imsdk;

public class TIMElem {
}
