package supply;

/** A source of a value, handed out by a {@link provider.ProviderOwner}. */
public interface ValueProvider {
}
