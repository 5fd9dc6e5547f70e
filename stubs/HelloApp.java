// A one-class application for trying the launcher, standing in for the application it updates.
// Jar it as the report's first file (see the README); the launcher starts its main.
public final class HelloApp
{
    public static void main(String[] args)
    {
        System.out.println("HelloApp ran with " + args.length + " argument(s).");
    }
}
