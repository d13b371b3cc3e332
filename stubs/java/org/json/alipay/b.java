// Stand-in for the JSON object bundled in the Alipay SDK (org.json.alipay.b, a scrambled name; not served): b(name) tells whether it has a key, a(name) gives its value.
package org.json.alipay;

import java.util.LinkedHashMap;
import java.util.Map;

public class b {
    private final Map<String, Object> values;

    public b(Map<String, ?> values) {
        this.values = new LinkedHashMap<>(values);
    }

    public boolean b(String name) {
        return values.containsKey(name);
    }

    public Object a(String name) {
        return values.get(name);
    }
}
