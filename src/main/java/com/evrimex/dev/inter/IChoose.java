/*
 * Yes/no answer callback that GgActivity passes to AgreeDialog.show.
 */
package com.evrimex.dev.inter;

public interface IChoose {
    void agree();

    void refuse();
}
