/*
 * Mutable record of a string value, an integer code and an expiry time, tagged with a type fixed
 * at construction. Every type starts with a null value, code 0 and expiredAt set to the current
 * wall-clock time plus 86,400,000 ms, which is 24 hours. toString prints the same fields for every
 * type.
 */
package unnamed;

public final class ValueData {
    public long expiredAt;
    public String value;
    public int code;
    public final int type;

    public ValueData(int type) {

        this.type = type;
        switch (type) {
            case 1:
                this.value = null;
                this.code = 0;
                this.expiredAt = System.currentTimeMillis() + (1000 * 60 * 60 * 24);
                break;
            default:
                this.value = null;
                this.code = 0;
                this.expiredAt = System.currentTimeMillis() + (1000 * 60 * 60 * 24);
                break;
        }

    }

    @Override
    public String toString() {
        return switch (this.type) {
            case 0 -> "ValueData{"
                    + "value='" + value + '\''
                    + ", code=" + code
                    + ", expired=" + expiredAt
                    + '}';
            default -> "ValueData{"
                    + "value='" + value + '\''
                    + ", code=" + code
                    + ", expired=" + expiredAt
                    + '}';
        };
    }
}
