package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * Glide配置的模块
 *
 * 配置OkHttp加载图片
 */
@GlideModule
class MyAppGlideModule : com.bumptech.glide.module.AppGlideModule() {

	/**
	 * Swaps in the OkHttp loader and adds SVG decoding; runs when Glide initialises.
	 */
	override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
		// register ModelLoaders here.
		// 替换为 OkHttp 加载器工厂，拆除被替换的工厂并清空缓存
		val loaderFactory = com.bumptech.glide.integration.okhttp3.OkHttpLoaderFactory()
		// Replaces every GlideUrl loader; the registry tears the old factories down and clears its cache.
		registry.replace(GlideUrl::class.java, InputStream::class.java, loaderFactory)
		// 注册SVG解码器
		registry.register(SVG::class.java, PictureDrawable::class.java, com.bumptech.glide.svg.SvgDrawableTranscoder()) // 注册 SVG 转 PictureDrawable 的转码器
		// 注册 InputStream 转 SVG 的解码器
		registry.append(InputStream::class.java, SVG::class.java, com.bumptech.glide.svg.SvgDecoder())
	}
}
