// Stand-in for Alibaba Cloud HttpDNS's HttpDnsService: resolves nothing, so callers fall back to the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public interface HttpDnsService {
    String getIpByHostAsync(String host);

    String[] getIpsByHostAsync(String host);

    String getSessionId();

    void setAuthCurrentTime(long time);

    void setCachedIPEnabled(boolean enable);

    void setExpiredIPEnabled(boolean enable);

    void setHTTPSRequestEnabled(boolean enable);

    void setLogEnabled(boolean enable);

    void setPreResolveAfterNetworkChanged(boolean enable);

    void setPreResolveHosts(ArrayList<String> hosts);

    void setTimeoutInterval(int timeoutInterval);
}
