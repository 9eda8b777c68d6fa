/*
 * Downloads the content of a document's current version through a promise chain. fetchDocument
 * reads the current version's file info. An external URI is downloaded directly, while an internal
 * URI is first turned into a download URL by FileService. Page content and file info without any
 * URI end in a failed promise. The private startDownload rejects Google Docs files and passes the
 * URI on; the public overloads run the HTTP request and either write the body to a temporary file
 * or hand it to a caller-supplied action.
 */
package com.n4.framework.cdo.metacompany.documents;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.files.DownloadURL;
import com.n4.framework.coreservices.files.FileService;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.documents.DocumentFileInfo;
import com.n4.framework.metacompany.documents.DocumentFileProviderType;
import com.n4.framework.metacompany.documents.DocumentVersionInfo;
import com.n4.framework.metacompany.documents.DocumentsHelper;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.net.HTTPResponse;
import com.n4.framework.util.N4Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BiFunction;

/**
 * API for downloading the content of a document.
 * 
 */
public class DocumentDownloader {

  private static final String LOG_TAG = DocumentDownloader.class.getSimpleName();

  DocumentDownloader() {
  }

  Promise<File, ?> fetchDocument(Document document) {
    final DocumentVersionInfo currentVersion = DocumentsHelper.getCurrentVersion(document);
    if (currentVersion == null) {
      return Promise.failure(new IllegalArgumentException("Can't find expected version in the document"));
    }
    final DocumentFileInfo fileURI = currentVersion.getFileURI();
    if (fileURI != null) {
      // The external URI is checked first, so when it is set the page and internal URI entries are
      // ignored.
      if (fileURI.getExternalURI() != null && fileURI.getExternalURI().getUri() != null) {
        return startDownload(fileURI, null);
      } else {
        if (fileURI.getEnforePage() != null) {
          // Page content cannot be fetched as a file; the promise fails with a plain message
          // instead of an exception.
          return Promise.failure("Not Implemented");
        } else {
          if (fileURI.getEnforeURI() != null && fileURI.getEnforeURI().getUri() != null) {
            // The stored internal URI is not used for the request; the URL FileService returns
            // replaces it.
            return FileService.createDownloadURI(fileURI.getEnforeURI().getUri()).then(commandResult -> {
              return startDownload(fileURI, commandResult.primaryResult.getValue());
            }, Promise.emptyFailureHandler());
          }
        }
      }
    }
    // Reached when there is no file info, or when it has no page and neither URI holds a value.
    return Promise.failure(new IllegalArgumentException("Can't download expected version - no file URI defined"));
  }

  Promise<File, ?> fetchDocument(DocumentDORef documentRef) {
    // A failure to load the referenced document passes through unchanged.
    return documentRef.getOrFetchObject().then(document -> {
      return fetchDocument(document);
    }, Promise.emptyFailureHandler());
  }

  private Promise<File, ?> startDownload(DocumentFileInfo fileInfo, String uri) {
    // The Google Docs check needs a non-null external URI, so URLs resolved from an internal URI
    // are never rejected here.
    if (DocumentFileProviderType.GOOGLE_DOCS == fileInfo.getProvider() && fileInfo.getExternalURI() != null
        && fileInfo.getExternalURI().getUri() != null) {
      return Promise.failure("Google Docs support is disabled");
    } else {
      // A null uri means the external branch of fetchDocument chose this file, so its stored URI
      // is used.
      return startDownload(uri == null ? fileInfo.getExternalURI().getUri() : uri);
    }
  }

  /**
   * Starts a download of a file from a given URI.
   *
   * @param uri The URI of the file to download
   * @return Promise that will return the downloaded file on success and an exception in case of an failure.
   */
  public static Promise<File, ?> startDownload(String uri) {
    return startDownload(uri, (inputStream, httpResponse) -> {
      final N4Instance instance = N4Instance.getInstance();
      FileOutputStream outputStream = null;
      File file = null;
      try {
        // The suffix comes from the response content-type, mapped to a file extension by the
        // runtime config.
        file = File.createTempFile("download", instance.getRuntimeConfig().
                getFileNameExtensionOfMimeType(httpResponse.getHeaderField("content-type")), instance.getSystemLocalStorageAccess().getTempFilesRoot());
        file.deleteOnExit();
        outputStream = new FileOutputStream(file);
        final InputStream responseStream = httpResponse.getInputStream();
        final byte[] buffer = new byte[8192];
        int length;
        // read returns -1 only at the end of the stream, so a read of zero bytes just loops again.
        while ((length = responseStream.read(buffer)) >= 0) {
          outputStream.write(buffer, 0, length);
        }
        outputStream.close();
        return file;
      } catch (Exception ex) {
        // The partial file is removed. The exception is wrapped because a BiFunction cannot throw
        // checked exceptions; the caller's catch turns it into a failed promise.
        if (file != null) {
          file.delete();
        }
        throw new RuntimeException(ex);
      } finally {
        if (outputStream != null) {
          try {
            outputStream.close();
          } catch (final IOException ignore) {
          }
        }
      }
    });
  }

  public static <RESULT> Promise<RESULT, ?> startDownload(String uri, BiFunction<InputStream, HTTPResponse, RESULT> action) {
    N4Log.d(LOG_TAG, "download document: %s", uri);
    final HTTPRequest request = new HTTPRequest(uri);
    final var runtimeConfiguration = N4Instance.getInstance().getRuntimeConfig();
    return runtimeConfiguration.executeHTTPRequest(request).then(response -> {
      final int statusCode = response.getStatusCode();
      // Statuses 200 to 399 count as success. For example, 404 skips this block and fails with
      // "(404)" and the status text.
      if (200 <= statusCode && statusCode < 400) {
        final InputStream inputStream = response.getInputStream();
        try {
          return action.apply(inputStream, response);
        } catch (final Exception ex) {
          return Promise.failure(ex);
        } finally {
          // The stream is closed once action returns, so action must read everything it needs
          // before returning.
          if (inputStream != null) {
            try {
              inputStream.close();
            } catch (final IOException ignore) {
            }
          }
        }
      }
      return Promise.failure("Any error detected: (" + statusCode + "): " + response.getStatusText());
    }, Promise.emptyFailureHandler());
  }

}
