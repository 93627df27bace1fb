package com.lorvotor.jzfp;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stub.server.JzfpServer;

/** Robolectric with the server stand-in: one per JVM, outside the sandbox, and jzfp.server pointing at it. */
public class JzfpTestRunner extends RobolectricTestRunner {

    public JzfpTestRunner(Class<?> testClass) throws Exception {
        super(testClass);
        JzfpServer.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stub.server").doNotAcquirePackage("org.h2").build();
    }
}
