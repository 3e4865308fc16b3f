/*
 * Single continuation callback; GgActivity enters the game from pass.
 */
package com.evrimex.dev.inter;

public interface ISyncResult {
    void pass();
}
