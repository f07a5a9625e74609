package b.b.b.a.a;

/**
 * Stand-in for the ads SDK's ad size: it serves no ads.
 */
public class e {

    public static final e m = new e();
}
