package app.home;

public final class IntegerAxisFormatter extends v6.c_2 {
    @Override
    public final String a(float value) {
        // Truncates toward zero: 2.9 gives "2" and -2.9 gives "-2".
        return ((int) value) + "";
    }
}
