/*
 * Framework service whose init is empty, so starting it does nothing.
 */
package com.ixdelin.huitongxin.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService{
    @Override
    public void init() {
    }
}
