package provider;

import supply.ValueProvider;

/**
 * Any class which implements this interface provides a {@link ValueProvider}.
 */
public interface ProviderOwner {
	/**
	 * Returns an instance of {@link ValueProvider}.
	 */
	ValueProvider getProvider();
}
