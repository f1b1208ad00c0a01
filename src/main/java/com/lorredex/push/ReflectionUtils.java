package com.lorredex.push;

final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Calls the public no-argument method of that name on target and returns its result.
     */
    static Object invokeMethod(Object target, String methodName) throws Exception {
        return target.getClass().getMethod(methodName).invoke(target);
    }
}
