package app.platformchannel;

/** One generation of the settings sent to Dart, kept until Dart has taken it. */
public final class ConfigGeneration {
    public final int generation;

    public ConfigGeneration(int generation) {
        this.generation = generation;
    }
}
