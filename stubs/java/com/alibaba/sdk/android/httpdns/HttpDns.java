// Stand-in for Alibaba Cloud HttpDNS's HttpDns: one service per account that answers no address for any host.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        HttpDnsService service = SERVICES.get(accountId);
        if (service == null) {
            service = new NoAddressService();
            SERVICES.put(accountId, service);
        }
        return service;
    }

    private static class NoAddressService implements HttpDnsService {
        private final String sessionId = UUID.randomUUID().toString().replace("-", "");

        @Override
        public String getIpByHostAsync(String host) {
            // Always null in this stub, for every host; the real HttpDNS service answers null only
            // until its asynchronous lookup for that host has a result cached.
            return null;
        }

        @Override
        public String[] getIpsByHostAsync(String host) {
            return new String[0];
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public void setAuthCurrentTime(long time) {
        }

        @Override
        public void setCachedIPEnabled(boolean enable) {
        }

        @Override
        public void setExpiredIPEnabled(boolean enable) {
        }

        @Override
        public void setHTTPSRequestEnabled(boolean enable) {
        }

        @Override
        public void setLogEnabled(boolean enable) {
        }

        @Override
        public void setPreResolveAfterNetworkChanged(boolean enable) {
        }

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
        }

        @Override
        public void setTimeoutInterval(int timeoutInterval) {
        }
    }
}
