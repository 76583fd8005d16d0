package by.pellevan.med.plugins;

public final class PluginReg
{
	/**
	 * What a network plugin registers with the host: its config and the factories that the host
	 * creates plugins from, those for bid line items set by withRtb.
	 */
	public static final class Record
	{
		public final PluginConfig config;
		public final InitPlugin.Factory init;
		public final BannerPlugin.Factory banner;
		public final InterstitialPlugin.Factory interstitial;
		public final RewardedPlugin.Factory rewarded;
		public RtbPlugin.Factory rtb;
		public BannerPlugin.Factory rtbBanner;
		public InterstitialPlugin.Factory rtbInterstitial;
		public RewardedPlugin.Factory rtbRewarded;

		public Record(PluginConfig config, InitPlugin.Factory init, BannerPlugin.Factory banner, InterstitialPlugin.Factory interstitial, RewardedPlugin.Factory rewarded)
		{
			this.config = config;
			this.init = init;
			this.banner = banner;
			this.interstitial = interstitial;
			this.rewarded = rewarded;
		}

		public Record withRtb(RtbPlugin.Factory rtb, BannerPlugin.Factory banner, InterstitialPlugin.Factory interstitial, RewardedPlugin.Factory rewarded)
		{
			this.rtb = rtb;
			this.rtbBanner = banner;
			this.rtbInterstitial = interstitial;
			this.rtbRewarded = rewarded;
			return this;
		}
	}
}
