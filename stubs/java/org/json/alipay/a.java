// Stand-in for the JSON array bundled in the Alipay SDK (org.json.alipay.a, a scrambled name; not served): a() is its length, a(int) its element.
package org.json.alipay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class a {
    private final List<Object> values;

    public a(Collection<?> values) {
        this.values = new ArrayList<>(values);
    }

    public int a() {
        return values.size();
    }

    public Object a(int index) {
        return values.get(index);
    }
}
