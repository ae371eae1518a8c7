// Stand-in for Huawei HMS (com.huawei.hmf.tasks), which no registry serves; vendor push is not rebuilt.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
