package com.norrivio.baselib.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceUrlTest {
    @Test
    public void endpointsUseTheHostOfTheBuildsEnvironment() {
        assertEquals(ServiceUrl.hostNew + "/appv2/user/current", ServiceUrl.userInfo);
    }
}
