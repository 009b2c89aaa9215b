/*
 * Supplies VideocallFeedbackRepository instances for dependency injection. The nested holder
 * creates one shared factory on first use of create, while each get call builds a new repository
 * through newInstance, so nothing is cached.
 */
package com.obvivel.momo.videocall.model;

import javax.inject.Provider;

public final class VideocallFeedbackRepository_Factory implements Provider {

    public static final class InstanceHolder {
        static final VideocallFeedbackRepository_Factory INSTANCE = new VideocallFeedbackRepository_Factory();

        private InstanceHolder() {
        }
    }

    public static VideocallFeedbackRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VideocallFeedbackRepository newInstance() {
        return new VideocallFeedbackRepository();
    }

    @Override // unnamed.Provider3
    public VideocallFeedbackRepository get() {
        return newInstance();
    }
}
