// Stand-in for the Bukkit API's FireworkEffect; its looks are not kept, as nothing is rendered.
package org.bukkit;

public class FireworkEffect {
	public enum Type {
		BALL, STAR
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		public Builder trail(boolean trail) {
			return this;
		}

		public Builder withFlicker() {
			return this;
		}

		public Builder withColor(Color... colors) {
			return this;
		}

		public Builder withFade(Color... colors) {
			return this;
		}

		public Builder with(Type type) {
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect();
		}
	}
}
