/*
 * Stand-in for the Tencent COS Android SDK (not served): a small working replacement that keeps
 * each bucket as a folder in the app's own storage and copies uploads there in parts.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The region's storage: files/cos/REGION/BUCKET/COSPATH in the app's own storage.
 */
public class CosXmlService {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final int PART_SIZE = 1024 * 1024;

    private final File root;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        // Objects are written as files under the app's files folder instead of being sent to the
        // COS service, as the Tencent SDK does.
        this.root = new File(context.getFilesDir(), "cos/" + config.getRegion());
        this.credentialProvider = credentialProvider;
    }

    /**
     * Uploads in the background; the result listener gets the outcome.
     */
    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        executor.execute(() -> {
            PutObjectResult result;
            try {
                result = putObject(request, PART_SIZE, () -> false, request.getProgressListener());
            } catch (CosXmlClientException e) {
                // This stub always passes a null service exception and reports every failure,
                // including credential and I/O errors, as a client exception; the Tencent SDK
                // reports errors returned by the server through the service exception.
                listener.onFail(request, e, null);
                return;
            }
            listener.onSuccess(request, result);
        });
    }

    /**
     * Copies the request's local file into its bucket, partSize bytes at a time, after the
     * credential provider has given valid credentials. Nothing is stored unless every part is.
     */
    public PutObjectResult putObject(PutObjectRequest request, int partSize, BooleanSupplier cancelled,
                                     CosXmlProgressListener progress) throws CosXmlClientException {
        QCloudLifecycleCredentials credentials;
        try {
            credentials = credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException("no credentials: " + e.getMessage());
        }
        if (credentials == null || !credentials.isValid()) {
            throw new CosXmlClientException("credentials expired");
        }
        File source = new File(request.getSrcPath());
        if (!source.isFile()) {
            throw new CosXmlClientException("local file not found: " + request.getSrcPath());
        }
        File target = new File(root, request.getBucket() + "/" + request.getCosPath());
        File partial = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        long total = source.length();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[partSize];
            while (done < total) {
                if (cancelled.getAsBoolean()) {
                    throw new CosXmlClientException("cancelled");
                }
                int n = in.read(buffer, 0, (int) Math.min(partSize, total - done));
                if (n < 0) {
                    throw new IOException("local file shrank: " + request.getSrcPath());
                }
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(done, total);
                }
            }
        } catch (IOException e) {
            partial.delete();
            throw new CosXmlClientException(e.toString());
        } catch (CosXmlClientException e) {
            partial.delete();
            throw e;
        }
        try {
            Files.move(partial.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CosXmlClientException(e.toString());
        }
        return new PutObjectResult(request.getBucket(), request.getCosPath(), total);
    }
}
