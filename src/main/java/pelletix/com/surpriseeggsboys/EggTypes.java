package pelletix.com.surpriseeggsboys;

/**
 * Names of the egg types 1..15, as MainActivity.resolveEggImage and the lucky wheel name them;
 * lower-cased they give the egg drawables, "kinder" for any other type.
 */
public final class EggTypes {
    private static final String[] NAMES = {"Animal", "Kinder", "RaceCar", "Police", "Formula", "Truck", "Monster",
            "Bike", "Superhero", "Plane", "Turtle", "Autobot", "Overhaulin", "Dino", "Gift"};

    public static String nameOf(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "Kinder";
    }
}
