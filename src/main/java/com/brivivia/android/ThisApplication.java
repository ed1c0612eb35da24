package com.brivivia.android;

import com.brivivia.framework.base.BaseApplication;

public class ThisApplication extends BaseApplication {
}
