/*
 * Holds the config server address in a mutable static field, which AppTestBase overwrites before
 * each test.
 */
package com.evrimex.dev.function.config;

public final class Globals {
    /**
     * 配置服务器 host[:port]，可由系统属性 evrimex.config.domain 指定
     */
    public static String DOMAIN = System.getProperty("evrimex.config.domain", "ad-config.example");

    private Globals() {
    }
}
