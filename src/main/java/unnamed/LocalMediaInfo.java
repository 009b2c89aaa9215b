/*
 * Holds the fixed settings of one local media item: its URI, id, live and clipping settings,
 * attachments, cache key, subtitles and an opaque tag. It has value semantics, because equals and
 * hashCode cover the same eight fields. The static block defines short Bundle keys made from the
 * numbers 0–6 in base 36, and a BUNDLER helper.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class LocalMediaInfo implements BundleConvertible {
   public final List attachments;
   public final ClippingSettings clippingConfiguration;
   public final String customCacheKey;
   public final String mediaId;
   public final ImmutableSeq subtitleConfigurations;
   public final Object tag;
   public final Uri uri;
   public final LiveSettings liveConfiguration;
   public static final String KEY_URI;
   public static final String KEY_MEDIA_ID;
   public static final String KEY_LIVE_CONFIGURATION;
   public static final String KEY_CLIPPING_CONFIGURATION;
   public static final String KEY_ATTACHMENTS;
   public static final String KEY_SUBTITLE_CONFIGURATIONS;
   public static final String KEY_DRM_CONFIGURATION;
   public static final ErrorHelper BUNDLER;

   /**
    * uri, attachments and subtitleConfigurations must be non-null, because the loop below and
    * equals/hashCode call methods on them directly. The other fields may be null.
    */
   public LocalMediaInfo(Uri uri, String mediaId, LiveSettings liveConfiguration, ClippingSettings clippingConfiguration, List attachments, String customCacheKey, ImmutableSeq subtitleConfigurations, Object tag) {
      this.uri = uri;
      this.mediaId = mediaId;
      this.liveConfiguration = liveConfiguration;
      this.clippingConfiguration = clippingConfiguration;
      this.attachments = attachments;
      this.customCacheKey = customCacheKey;
      this.subtitleConfigurations = subtitleConfigurations;
      ImmutableSeqBuilder builder = ImmutableSeq.builder();
      int index = 0;

      // Copies each SubtitleSpec's seven fields (source, kind, language, flags, role, title, key)
      // into a ComponentBuilder and adds a SubtitleEntry built from it. An empty list skips
      // straight to build(). tag is assigned only after the loop has finished.
      while(true) {
         if(index >= subtitleConfigurations.size()) {
            builder.build();
            this.tag = tag;
            return;
         }

         SubtitleSpec spec = (SubtitleSpec)subtitleConfigurations.get(index);
         ComponentBuilder component = new ComponentBuilder();
         component.source = spec.source;
         component.kind = spec.kind;
         component.language = spec.language;
         component.flags = spec.flags;
         component.role = spec.role;
         component.title = spec.title;
         component.key = spec.key;
         builder.add(new SubtitleEntry(component));
         ++index;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof LocalMediaInfo)) {
         return false;
      }

      LocalMediaInfo that = (LocalMediaInfo)other;
      // The fields are compared in declaration order. uri, attachments and subtitleConfigurations
      // use their own equals. The five nullable fields go through CommonUtil.areEqual, which
      // matches how hashCode gives them 0 when they are null.
      return this.uri.equals(that.uri)
            && CommonUtil.areEqual(this.mediaId, that.mediaId)
            && CommonUtil.areEqual(this.liveConfiguration, that.liveConfiguration)
            && CommonUtil.areEqual(this.clippingConfiguration, that.clippingConfiguration)
            && this.attachments.equals(that.attachments)
            && CommonUtil.areEqual(this.customCacheKey, that.customCacheKey)
            && this.subtitleConfigurations.equals(that.subtitleConfigurations)
            && CommonUtil.areEqual(this.tag, that.tag);
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 chain in the same field order as equals, so equal objects
      // hash alike. A null field adds 0 before the next multiplication; with only uri set, for
      // example, the result is uri.hashCode() times 31 to the seventh power, wrapping at int
      // overflow.
      int result = this.uri.hashCode() * 31;
      String mediaId = this.mediaId;
      result = (result + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
      LiveSettings liveConfiguration = this.liveConfiguration;
      result = (result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode())) * 31;
      ClippingSettings clippingConfiguration = this.clippingConfiguration;
      result = (result + (clippingConfiguration == null ? 0 : clippingConfiguration.hashCode())) * 31;
      result = (this.attachments.hashCode() + result) * 31;
      String customCacheKey = this.customCacheKey;
      result = (result + (customCacheKey == null ? 0 : customCacheKey.hashCode())) * 31;
      result = (this.subtitleConfigurations.hashCode() + result) * 31;
      Object tag = this.tag;
      return result + (tag != null ? tag.hashCode() : 0);
   }

   static {
      int version = CommonUtil.version;
      // Integer.toString(n, 36) turns 0 through 6 into the one-character keys "0" to "6". Changing
      // any of these breaks reading of Bundles written with the old keys.
      KEY_URI = Integer.toString(0, 36);
      KEY_MEDIA_ID = Integer.toString(1, 36);
      KEY_LIVE_CONFIGURATION = Integer.toString(2, 36);
      KEY_CLIPPING_CONFIGURATION = Integer.toString(3, 36);
      KEY_ATTACHMENTS = Integer.toString(4, 36);
      KEY_SUBTITLE_CONFIGURATIONS = Integer.toString(5, 36);
      KEY_DRM_CONFIGURATION = Integer.toString(6, 36);
      BUNDLER = new ErrorHelper(29);
   }
}
