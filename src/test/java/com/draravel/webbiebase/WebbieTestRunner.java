package com.draravel.webbiebase;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric for this app: jlibtorrent's classes stay outside the sandboxes, since its native
 * library binds to one class loader only, and before each test HostSetup prepares the app as a device would, with the
 * BitTorrent engine kept on this machine.
 */
public class WebbieTestRunner extends RobolectricTestRunner {

    public WebbieTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.frostwire.jlibtorrent")
                .doNotAcquireClass("com.frostwire.jlibtorrent.swig.libtorrent_jni")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(HostSetup.class).getMethod("apply").invoke(null);
    }
}
