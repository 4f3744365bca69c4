package lang;

/** The one "done, no value" object; a null of this type means "not done". */
public final class UnitValue {

    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
